package cyvofen.service.sport;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.sport.support.SMSportItemSupport;

/**
 * 运动项目目录
 */
@ServiceSupport(support = SMSportItemSupport.class)
public interface SMSportItemService extends XKRelativeService {

	/**
	 * 取得运动项目，按有氧、柔韧性、力量分为三组，每组按一级项目名分类
	 * @param type 运动类型，null为全部
	 * @param itemCode1 一级项目编码
	 * @param itemObject 筛选条件，可为null
	 */
	public List<Map<String, List<SMSportItemObject>>> getSportItemList(SMSportCategory type, String itemCode1,
			SMSportItemObject itemObject);

	/**
	 * 取得运动项目的功效
	 */
	public List<SMSportItemObject> getSportItemEfficacyList(SMSportCategory type, String itemCode1);
}
