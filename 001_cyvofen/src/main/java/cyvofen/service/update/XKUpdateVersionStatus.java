/*
 * Three states the current app version can be in: recommended, compatible or incompatible.
 */
package cyvofen.service.update;

/**
 * 当前版本状态：推荐、兼容、不兼容
 */
public enum XKUpdateVersionStatus {
	RECOMMENDED,
	COMPATIBLE,
	INCOMPATIBLE;
}
