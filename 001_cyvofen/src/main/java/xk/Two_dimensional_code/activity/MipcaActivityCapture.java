/*
 * Scans QR codes from the camera preview in a loop driven by handler messages. restart_preview
 * asks the single decode thread for a frame, and the frame is read by a MultiFormatReader limited
 * to QR_CODE with UTF-8 text. The outcome goes back to the handler as decode_succeeded or
 * decode_failed. A failure waits FRAME_INTERVAL and retries, and a success returns the text as the
 * "result" extra with RESULT_OK and finishes. The previewing flag, set in onResume and cleared in
 * onPause, stops the loop and drops late results.
 */
package xk.Two_dimensional_code.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xk.Two_dimensional_code.camera.CameraManager;
import xk.ecg_telemonitor.BaseActivity;
import xk.ecgtelemonitor.R;

/**
 * 二维码扫描：从相机预览帧中识别二维码，识别成功后以 extra "result" 返回其文字
 */
public class MipcaActivityCapture extends BaseActivity {

	private static final long FRAME_INTERVAL = 500; // 两次取帧的间隔（毫秒）

	private CameraManager cameraManager;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();
	/**
	 * Frame requests run one at a time on this single thread, in submission order.
	 */
	private ExecutorService decodeExecutor;
	private boolean previewing; // 相机打开中（onResume 到 onPause）

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == R.id.restart_preview) {
				requestFrame();
			} else if (msg.what == R.id.decode_failed) {
				// A failed frame waits FRAME_INTERVAL (500 ms) before the next request, so failing
				// attempts run about twice a second.
				sendEmptyMessageDelayed(R.id.restart_preview, FRAME_INTERVAL);
			} else if (msg.what == R.id.decode_succeeded && previewing) {
				Intent intent = new Intent();
				intent.putExtra("result", (String) msg.obj);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		setTitleLayout();
		initWidget();
	}

	@Override
	public void initWidget() {
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		multiFormatReader.setHints(hints);
		cameraManager = new CameraManager();
		decodeExecutor = Executors.newSingleThreadExecutor();
	}

	@Override
	public void setTitleLayout() {
		setTitleName("扫描二维码", null);
		setBtnBackOnClickListener(true, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void expansionActions(boolean isExpansion) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		cameraManager.openDriver();
		previewing = true;
		// Starts the loop only after the driver is open and previewing is true, because
		// requestFrame returns at once while previewing is false.
		handler.sendEmptyMessage(R.id.restart_preview);
	}

	@Override
	protected void onPause() {
		// Cleared first so a frame or message already under way stops at the previewing checks.
		// Pending messages are then dropped before the camera is closed.
		previewing = false;
		handler.removeCallbacksAndMessages(null);
		cameraManager.closeDriver();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// shutdownNow interrupts a running decode task. The executor lives from initWidget to
		// here, across every pause and resume.
		decodeExecutor.shutdownNow();
		super.onDestroy();
	}

	/**
	 * 取一帧预览并在解码线程中识别；没有帧时稍后再取
	 */
	private void requestFrame() {
		if (!previewing) {
			return;
		}
		decodeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The callback runs decode only when a frame is delivered. When none is, the retry
				// below is the only thing that keeps the loop going.
				boolean hasFrame = cameraManager.requestPreviewFrame(new CameraManager.PreviewCallback() {
					@Override
					public void onPreviewFrame(byte[] data, int width, int height) {
						decode(data, width, height);
					}
				});
				if (!hasFrame) {
					handler.sendEmptyMessageDelayed(R.id.restart_preview, FRAME_INTERVAL);
				}
			}
		});
	}

	private void decode(byte[] data, int width, int height) {
		String text = null;
		try {
			// The crop is the whole frame (offset 0,0, full width and height) and is not mirrored.
			// The source reads only the luminance plane of the YUV data.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			text = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			// 本帧没有可识别的二维码
		} finally {
			// Runs in finally so the reader's state from this attempt is cleared whether decoding
			// returned or threw.
			multiFormatReader.reset();
		}
		if (text != null) {
			// The result goes through the handler, so setResult and finish run on the handler's
			// thread, not on the decode thread.
			Message.obtain(handler, R.id.decode_succeeded, text).sendToTarget();
		} else {
			handler.sendEmptyMessage(R.id.decode_failed);
		}
	}
}
