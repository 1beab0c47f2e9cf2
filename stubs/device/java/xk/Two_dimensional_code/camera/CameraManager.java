/*
 * Stand-in for the phone camera behind the QR scan screen (MipcaActivityCapture). The host has no
 * camera, so the run holds a picture in front of it with show(...): a greyscale frame, the
 * luminance (Y) plane that starts a camera preview frame. Each preview frame the screen asks for
 * while the camera is open is that picture; with nothing shown, no frame comes.
 */
package xk.Two_dimensional_code.camera;

public class CameraManager {

	/**
	 * Receives one preview frame: width*height luminance bytes, row by row.
	 */
	public interface PreviewCallback {
		void onPreviewFrame(byte[] data, int width, int height);
	}

	private static byte[] picture;
	private static int pictureWidth;
	private static int pictureHeight;

	private volatile boolean opened;

	/**
	 * Puts a picture in front of the camera (null takes it away).
	 */
	public static synchronized void show(byte[] luminance, int width, int height) {
		picture = luminance;
		pictureWidth = width;
		pictureHeight = height;
	}

	public void openDriver() {
		opened = true;
	}

	public void closeDriver() {
		opened = false;
	}

	/**
	 * Hands the current picture to the callback as one preview frame; false when the camera is
	 * closed or sees nothing.
	 */
	public boolean requestPreviewFrame(PreviewCallback callback) {
		byte[] frame;
		int width, height;
		synchronized (CameraManager.class) {
			if (!opened || picture == null) {
				return false;
			}
			frame = picture.clone();
			width = pictureWidth;
			height = pictureHeight;
		}
		callback.onPreviewFrame(frame, width, height);
		return true;
	}
}
