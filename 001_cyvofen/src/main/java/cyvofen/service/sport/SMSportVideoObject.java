/*
 * Read-only video attached to a sport prescription, mapped from the Thrift Video. Every field is a
 * String and there are no setters.
 */
package cyvofen.service.sport;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.Video;

import java.io.Serializable;

import cyvofen.service.common.thrift.annotation.ThriftField;
import cyvofen.service.common.thrift.annotation.ThriftObject;

/**
 * 运动处方的视频
 */
@ThriftObject(Video.class)
public class SMSportVideoObject implements Serializable {

	private static final long serialVersionUID = 1L;

	@ThriftField
	private String code;
	/**
	 * size and timeLength are text as well, so a caller that needs numbers has to parse them.
	 */
	@ThriftField
	private String size;
	@ThriftField
	private String source;
	@ThriftField
	private String timeLength;
	@ThriftField
	private String title;
	@ThriftField
	private String type;
	@ThriftField
	private String url;

	public String getCode() {
		return code;
	}

	public String getSize() {
		return size;
	}

	public String getSource() {
		return source;
	}

	public String getTimeLength() {
		return timeLength;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
}
