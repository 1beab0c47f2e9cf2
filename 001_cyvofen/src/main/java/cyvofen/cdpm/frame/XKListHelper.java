/*
 * A callback contract with a single method and no state.
 */
package cyvofen.cdpm.frame;

/**
 * 列表读取数据完成时由子类回调
 */
public interface XKListHelper {

	void loadOver();
}
