/*
 * Three picture record kinds, each carrying a Chinese display label returned by getLabel; the
 * download service treats every kind except INSPECTION as medical.
 */
package cyvofen.service.pr;

/**
 * 图片记录类型
 *
 */
public enum PictureRecordType {

	/**检查检验**/
	INSPECTION("检查检验"),
	
	/**就诊**/
	MEDICAL ("就诊"),
	
	/**饮食**/
	DIET("饮食");
	
	private String label;

	private PictureRecordType(String label) {
		this.label = label;
	}

	/**
	 * 返回：记录类型名称
	 */
	public String getLabel() {
		return label;
	}
	

}
