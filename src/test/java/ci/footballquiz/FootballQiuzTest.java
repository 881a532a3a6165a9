package ci.footballquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import stubs.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class FootballQiuzTest
{
	ScoreServer server;
	FootballQiuz activity;
	GameCanvas view;

	@Before
	public void start() throws Exception
	{
		server = new ScoreServer(0);
		Defaultdata.scoreUrl = "http://127.0.0.1:" + server.port();
		FootballQiuz.menu = true;
		Menu_Page.highscore = false;
		GameCanvas.BestScore = 0;
		activity = Robolectric.setupActivity(FootballQiuz.class);
		view = (GameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void stop()
	{
		server.stop();
	}

	String frame()
	{
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		view.onDraw(canvas);
		return shadowOf(canvas).getDescription();
	}

	void tap(double x, double y)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) (GameCanvas.screenW * x), (float) (GameCanvas.screenH * y), 0));
	}

	Intent started()
	{
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	void play()
	{
		tap(0.5, 0.35);
		frame();
	}

	int right()
	{
		return Arrays.asList(view.q).subList(5, 9).indexOf(view.q[9]);
	}

	void answer(int band)
	{
		tap(0.5, 0.39 + band * 0.1);
	}

	void waitFor(int names) throws InterruptedException
	{
		for(int i = 0; i < 100 && server.names.size() < names; i++)
			Thread.sleep(50);
	}

	@Test
	public void startShowsTheMenuAndRunsTheFrameLoop()
	{
		assertTrue(FootballQiuz.menu);
		String frame = frame();
		for(String drawable : new String[]{"bg", "play", "more", "about", "cup", "topadd", "botadd"})
			assertTrue(drawable, frame.contains("drawable/" + drawable));
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(view)).getFakeSurfaceHolder();
		assertTrue(holder.getCallbacks().contains(view));
		view.surfaceCreated(holder);
		view.surfaceDestroyed(holder);
	}

	@Test
	public void moreAndBannersOpenTheLinkAndOtherTapsNothing()
	{
		tap(0.1, 0.2);
		assertNull(started());
		tap(0.5, 0.5);
		assertEquals(Defaultdata.defaultUrl, started().getDataString());
		tap(0.5, 0.05);
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		tap(0.5, 0.95);
		assertEquals(Defaultdata.defaultUrl, started().getDataString());
	}

	@Test
	public void aboutShowsTheAboutDialog()
	{
		tap(0.5, 0.65);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView about = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(about.getText().toString().startsWith("Football Quiz"));
	}

	@Test
	public void backOnTheHighScoresGivesTheMenu() throws Exception
	{
		tap(0.5, 0.8);
		assertTrue(Menu_Page.highscore);
		GameCanvas.t.join();
		activity.onBackPressed();
		assertFalse(Menu_Page.highscore);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
