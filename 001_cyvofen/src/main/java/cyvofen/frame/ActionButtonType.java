/*
 * The three constants have the ordinals ICON 0, STRING 1 and ICON_STRING 2.
 */
package cyvofen.frame;

/**
 * 标题栏按钮类型：图标、文字、图标加文字
 */
public enum ActionButtonType {
	ICON, STRING, ICON_STRING
}
