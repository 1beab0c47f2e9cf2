/*
 * Drives the picture picker through Robolectric. pictures() writes small PNG files to the cache
 * directory. Folder opens the grid on those paths and, when a cell is tapped, starts Zoom with the
 * extras the zoom screens read. The selection is shared state reached through
 * ImageFolderActivity's static methods, so a box checked in the grid opens checked in a zoom
 * screen, and the reverse. The six-picture limit also counts paths added with addImagePath. Each
 * test builds its screens with setup() and then calls idle(), so that cells and pages exist before
 * they are clicked or read.
 */
package cyvofen.image.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cyvofen.cdpm.frame.XKActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xk.ecgtelemonitor.R;

/**
 * The picture folder grid and the full-screen zoom pagers, opened as an app opens them: the folder
 * screen with the paths in "data", its largerView starting the zoom screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Folder screen whose largerView builds the intent the zoom screen expects: IMAGENAME holds
	 * only the file name, PICTUREPATHLIST the whole list and IMAGEPOSITION the tapped index.
	 */
	public static class Folder extends ImageFolderActivity {
		@Override
		public void largerView(ArrayList<String> list, int index) {
			// index must lie within list or get throws; the file name, not the full path, is what
			// the zoom screen later shows as its title text.
			String path = list.get(index);
			startActivity(new Intent(this, Zoom.class).putExtra("IMAGENAME", new File(path).getName())
					.putStringArrayListExtra("PICTUREPATHLIST", list).putExtra("IMAGEPOSITION", index));
		}
	}

	/**
	 * Concrete subclasses, so Robolectric can build each zoom screen by class with no behaviour
	 * changed.
	 */
	public static class Zoom extends ImageZoomActivity {
	}

	public static class Zoom2 extends ImageZoomActivity2 {
	}

	/**
	 * Writes count 40x30 PNGs named p0.png, p1.png and so on, and returns their paths in that
	 * order; the tests compare that order against the selection list and the shown names.
	 */
	static ArrayList<String> pictures(int count) throws Exception {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
			Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			// A different red value per index, so no two files are the same picture.
			bitmap.eraseColor(Color.rgb(30 * i, 100, 200));
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			paths.add(file.getPath());
		}
		return paths;
	}

	@Test
	public void upToSixPicturesAreSelectedInTheGridAndTheirCountShowsOnTheActionButton() throws Exception {
		// Seven pictures, one more than the selection limit, so the last cell tests the refusal.
		ArrayList<String> paths = pictures(7);
		Folder folder = Robolectric.buildActivity(Folder.class, new Intent().putStringArrayListExtra("data", paths))
				.setup().get();
		GridView grid = folder.mGridView;
		// Lets queued work run, so the grid's cells exist before they are counted and clicked.
		idle();
		assertEquals(4, grid.getNumColumns());
		assertEquals(7, grid.getChildCount());
		// each cell shows its picture (a BitmapDrawable is there even for a null bitmap)
		assertEquals(40, ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.folderImage))
				.getDrawable()).getBitmap().getWidth());

		// Checking cells 0 to 5 fills the six-picture limit.
		for (int i = 0; i < 6; i++) {
			box(grid, i).performClick();
		}
		assertEquals("(6)", count(folder));
		// The seventh check is refused: a toast appears, the box is unchecked again and the count
		// stays at six.
		box(grid, 6).performClick();
		assertEquals("图片不能超过6张", ShadowToast.getTextOfLatestToast());
		assertFalse(box(grid, 6).isChecked());
		assertEquals("(6)", count(folder));
		// The selection keeps click order, so it equals the first six paths.
		assertEquals(paths.subList(0, 6), ImageFolderActivity.getCurrentlySelectedImage());

		// Clicking a checked box unchecks it and drops that path, taking the count from six to
		// five.
		box(grid, 1).performClick();
		assertEquals("(5)", count(folder));
		assertFalse(ImageFolderActivity.getCurrentlySelectedImage().contains(paths.get(1)));
		// Unchecks the other four to reach an empty selection.
		for (int i = 0; i < 6; i++) {
			if (i != 1) {
				box(grid, i).performClick();
			}
		}
		// none selected: the count button goes
		assertEquals(0, ((ViewGroup) folder.findViewById(R.id.cdpm_xkactivity_actionbar_layout)).getChildCount());
	}

	@Test
	public void aTappedPictureOpensFullScreenAndIsPagedSelectedAndCounted() throws Exception {
		// Four pictures: p0 is selected and opened, and p2 is opened unselected.
		ArrayList<String> paths = pictures(4);
		Folder folder = Robolectric.buildActivity(Folder.class, new Intent().putStringArrayListExtra("data", paths))
				.setup().get();
		idle();
		GridView grid = folder.mGridView;
		// Checked before opening, so the zoom screen has to read the shared selection.
		box(grid, 0).performClick();
		// the first picture, selected, opens checked
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(Robolectric.buildActivity(Zoom.class, shadowOf(folder).getNextStartedActivity()).setup().get()
				.folderCheckbox.isChecked());
		// Opening the third picture: the pager starts at position 2 and shows p2.png, the count
		// shows the one earlier pick, and the box is unchecked.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent started = shadowOf(folder).getNextStartedActivity();

		Zoom zoom = Robolectric.buildActivity(Zoom.class, started).setup().get();
		ViewPager pager = zoom.photoPager;
		assertEquals(2, pager.getCurrentItem());
		assertEquals("p2.png", zoom.imageNameText.getText().toString());
		assertEquals("(1)", zoom.zoomConfirmButton.getText().toString());
		assertFalse(zoom.folderCheckbox.isChecked());

		// A check in the zoom screen adds to the same selection, taking the count to two.
		zoom.folderCheckbox.performClick();
		assertEquals("(2)", zoom.zoomConfirmButton.getText().toString());
		pager.setCurrentItem(0);
		// Lets the page change reach the screen, so the name and box follow the new page.
		idle();
		assertEquals("p0.png", zoom.imageNameText.getText().toString());
		assertTrue(zoom.folderCheckbox.isChecked());
		zoom.folderCheckbox.performClick();
		assertEquals("(1)", zoom.zoomConfirmButton.getText().toString());
		// With p0 unchecked again, only p2 remains selected.
		assertEquals(paths.subList(2, 3), ImageFolderActivity.getCurrentlySelectedImage());

		zoom.zoomBackButton.performClick();
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void theSecondZoomScreenPagesAndSelectsTheSameWay() throws Exception {
		ArrayList<String> paths = pictures(3);
		// Empties the shared selection, so this test's counts start at zero whatever was picked
		// before.
		ImageFolderActivity.clearPath();
		// Opened directly with a name and a path list but no position extra.
		Zoom2 zoom = Robolectric.buildActivity(Zoom2.class, new Intent().putExtra("IMAGENAME", "p0.png")
				.putStringArrayListExtra("PICTUREPATHLIST", paths)).setup().get();
		assertEquals(3, zoom.photoPager.getAdapter().getCount());
		zoom.photoPager.setCurrentItem(1);
		idle();
		assertEquals("p1.png", zoom.imageNameText.getText().toString());
		zoom.folderCheckbox.performClick();
		assertEquals("(1)", zoom.zoomConfirmButton.getText().toString());
		zoom.folderCheckbox.performClick();
		assertEquals("(0)", zoom.zoomConfirmButton.getText().toString());
		// six chosen elsewhere: a seventh is refused here too
		for (int i = 0; i < 6; i++) {
			// Fills the selection to six without going through the grid.
			ImageFolderActivity.addImagePath("other" + i);
		}
		// The seventh check is refused here too: the box stays unchecked and the count shows six.
		zoom.folderCheckbox.performClick();
		assertFalse(zoom.folderCheckbox.isChecked());
		assertEquals("(6)", zoom.zoomConfirmButton.getText().toString());
		zoom.zoomBackButton.performClick();
		assertTrue(zoom.isFinishing());
	}

	/**
	 * Check box of the grid cell at position; the child index matches the item position because
	 * every picture has a laid-out cell in these tests.
	 */
	private static CheckBox box(GridView grid, int position) {
		return (CheckBox) grid.getChildAt(position).findViewById(R.id.folderCheckbox);
	}

	/**
	 * Text of the action-bar count view, found by its fixed id, in the form "(n)".
	 */
	private static String count(Activity folder) {
		return ((TextView) folder.findViewById(100000000)).getText().toString();
	}
}
