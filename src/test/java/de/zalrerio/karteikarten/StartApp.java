/*
 * Runs one Robolectric test in native graphics mode, so drawing produces real pixels. It starts
 * the app, walks the window's view tree to print every visible text, renders the decor view into a
 * bitmap and writes it as a PNG. The output path comes from the system property start.png and
 * defaults to target/start.png.
 */
package de.zalrerio.karteikarten;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see README): starts MainActivity under Robolectric, prints the texts the
 * screen shows and saves a PNG of it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = MainActivityTest.start();
		View root = activity.getWindow().getDecorView();
		System.out.println("--- Bildschirm ---");
		printTexts(root);
		// The decor view must already have a size after start. createBitmap throws for a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// A relative path resolves against the working directory, and its parent directory has to
		// exist already for the stream to open.
		File png = new File(System.getProperty("start.png", "target/start.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect on the result.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("--- Bild: " + png.getAbsolutePath() + " ---");
	}

	private static void printTexts(View view) {
		// A view that is not visible ends the walk for its whole subtree, children included.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Prints a TextView's text if it has any. Otherwise it prints the content description in
		// brackets, so an empty TextView falls through to its description.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("[" + view.getContentDescription() + "]");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
