package cyvofen.service.sport;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SMSportItemServiceTest {

	@Rule
	public StandInServer server = new StandInServer();

	@ServiceInject
	SMSportItemService sportItemService;

	@Test
	public void theCatalogueComesBackSplitIntoAerobicsFlexibleAndStrength() {
		server.signIn("110101198001011234", "011234");
		XKBaseApplication.initService(this);

		// Null filters return every category. The STRENGTH filter still returns three maps, but
		// the first two are empty.
		List<Map<String, List<SMSportItemObject>>> all = sportItemService.getSportItemList(null, null, null);
		List<Map<String, List<SMSportItemObject>>> strength = sportItemService.getSportItemList(SMSportCategory.STRENGTH, null, null);

		assertEquals(3, all.size());
		assertEquals("[步行, 骑车, 游泳]", all.get(0).keySet().toString());
		assertEquals("[拉伸, 瑜伽, 太极]", all.get(1).keySet().toString());
		assertEquals("[器械, 自重]", all.get(2).keySet().toString());
		// Index 1 of the walking group is the fast walk, with a MET value of 3.5.
		SMSportItemObject fastWalk = all.get(0).get("步行").get(1);
		assertEquals("快走", fastWalk.getItemName2());
		assertEquals(3.5, fastWalk.getMetValue(), 0.0);
		assertEquals(SMSportCategory.AEROBICS, fastWalk.getType());
		assertEquals(0, strength.get(0).size());
		assertEquals(0, strength.get(1).size());
		assertEquals(2, strength.get(2).get("自重").size());
	}
}
