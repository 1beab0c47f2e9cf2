/*
 * Three answer modes for a question: radio, multiple, or option value.
 */
package cyvofen.service.diet;

/**
 * 饮食问题的选项方式
 */
public enum DMOptionType {
	RADIO, MULTIPLE, OPTION_VALUE
}
