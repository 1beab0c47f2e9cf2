package cyvofen.image.gallery;

/**
 * 动态更新已选中的图片数量
 */
public interface IContentSelection {
	/**
	 * 刷新已选择的图片数量
	 */
	void refreshSelect();
}
