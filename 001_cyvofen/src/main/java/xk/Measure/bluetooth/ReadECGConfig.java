/*
 * Reads the asset ecg.properties and returns each of its lines, unparsed, as one supported ECG
 * device name.
 */
package xk.Measure.bluetooth;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ReadECGConfig {

	/**
	 * 获取支持的ecg设备列表
	 * @param context
	 * @return
	 */
	public static List<String> getECGDeviceSupport(Context context){
		List<String> ecgDeviceNameList = new ArrayList<String>();
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			is = am.open("ecg.properties");
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String ecgDeviceName = null;
			// Lines are added as read, with no trimming or key/value splitting; an IOException
			// returns the lines read so far, or an empty list if the asset could not be opened.
			while((ecgDeviceName = br.readLine()) != null){
				ecgDeviceNameList.add(ecgDeviceName);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ecgDeviceNameList;
	}
}
