/*
 * Robolectric tests checking two things. The app's packaged resources must match the generated R
 * constants. Every picture named by ImgNo must load through ResourceManager, except a fixed set
 * that must give null. A mismatch shows up as a failed id comparison or as a null bitmap labelled
 * with its file name.
 */
package jp.co.ralberix.kohaku_gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.res.Resources;

import java.util.EnumSet;

import framework.base.ResourceManager;
import lib.kohaku.ImgNo;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest
{
	@Test
	public void packagedIdsEqualTheCommittedR()
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Looked up by the app's package name, as ResourceManager does through the context.
		String pkg = "jp.co.ralberix.kohaku_gp";
		assertEquals(R.drawable.ralberix_logo, res.getIdentifier("ralberix_logo", "drawable", pkg));
		assertEquals(R.drawable.black, res.getIdentifier("black", "drawable", pkg));
		assertEquals(R.drawable.tutorial_4, res.getIdentifier("tutorial_4", "drawable", pkg));
		// room_9 is checked through the R class of the lib.kohaku package, which must hold the
		// same id.
		assertEquals(lib.kohaku.R.drawable.room_9, res.getIdentifier("room_9", "drawable", pkg));
		assertEquals(R.layout.main, res.getIdentifier("main", "layout", pkg));
		assertEquals(R.raw.scenario0, res.getIdentifier("scenario0", "raw", pkg));
		assertEquals(R.string.app_name, res.getIdentifier("app_name", "string", pkg));
	}

	@Test
	public void everyPictureTheGameNamesLoadsButTheThreeRDoesNotList()
	{
		// These entries are expected to have no drawable, so readBitmap gives null for them; every
		// other ImgNo must decode.
		EnumSet<ImgNo> absent = EnumSet.of(ImgNo.NONE, ImgNo.CHARA_0, ImgNo.NOTE_CHARA_0, ImgNo.EPILOGUE_6);
		for (ImgNo no : EnumSet.complementOf(absent))
			assertNotNull(no.getFileName(), ResourceManager.readBitmap(RuntimeEnvironment.getApplication(), no.getFileName()));
		for (ImgNo no : absent)
			assertEquals(null, ResourceManager.readBitmap(RuntimeEnvironment.getApplication(), no.getFileName()));
	}
}
