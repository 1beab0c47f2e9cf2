/*
 * Empty serializable base that every measure class here extends.
 */
package com.xk.service.xksensor.measure;

import java.io.Serializable;

/**
 * 一次测量的数据，服务以广播的 Serializable 附加数据送给客户端。
 */
public abstract class Measure implements Serializable {

	private static final long serialVersionUID = 1L;
}
