package cyvofen.im.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import cyvofen.cdpm.service.R;
import cyvofen.im.chat.util.SDCardImagesUtil;

/**
 * Shows a local picture before it is sent (KEY_BROWSER_TYPE 2, the picture's path in
 * KEY_LOCAL_URL). The finish button returns RESULT_OK with that path; back returns
 * RESULT_CANCELED.
 */
public class PhotoBrowserActvity extends Activity {

	public static final String KEY_LOCAL_URL = "KEY_LOCAL_URL";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser_layout);
		final String localUrl = getIntent().getStringExtra(KEY_LOCAL_URL);
		DisplayMetrics screen = getResources().getDisplayMetrics();
		Bitmap picture = SDCardImagesUtil.createBitmap(new File(localUrl), screen.widthPixels,
				screen.heightPixels);
		((ImageView) findViewById(R.id.photoToucn)).setImageBitmap(picture);
		findViewById(R.id.button_finish).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra(KEY_LOCAL_URL, localUrl));
				finish();
			}
		});
	}
}
