/*
 * Drives the quiz under Robolectric. Before each test it resets the static game state, points
 * score requests at an in-process ScoreServer and starts the activity. Tests tap at screen
 * fractions, render frames onto a bitmap canvas and read the drawn bitmaps and text back from the
 * canvas shadow. The question advances only as frames are rendered, so the helpers render frames
 * themselves rather than relying on the thread. The tests cover menu links, dialogs, scoring,
 * lives, stages, score submission and parsing of the leaderboard.
 */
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
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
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
		// Port 0 lets the system pick a free port. The statics are reset because their values
		// outlive each activity and would leak between tests.
		server = new ScoreServer(0);
		Defaultdata.scoreUrl = "http://127.0.0.1:" + server.port();
		FootballQiuz.menu = true;
		Menu_Page.highscore = false;
		GameCanvas.BestScore = 0;
		activity = Robolectric.setupActivity(FootballQiuz.class);
		// The first child of the content view is the GameCanvas that onCreate sets.
		view = (GameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void stop()
	{
		server.stop();
	}

	/**
	 * Draws one 320x470 frame and returns the shadow's description of the bitmaps, followed by
	 * each drawn text line, so asserts can look for drawable names and on-screen words.
	 */
	String frame()
	{
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		view.onDraw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		StringBuilder frame = new StringBuilder(drawn.getDescription());
		for(int i = 0; i < drawn.getTextHistoryCount(); i++)
			frame.append('\n').append(drawn.getDrawnTextEvent(i).text);
		return frame.toString();
	}

	void tap(double x, double y)
	{
		// Coordinates are fractions of the screen size, so tap(0.5, 0.05) lands in the top banner
		// strip on any screen.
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
		// Fields 5 to 8 of a question are its four choices and field 9 is the answer, so this
		// gives the answer's band, from 0 to 3.
		return Arrays.asList(view.q).subList(5, 9).indexOf(view.q[9]);
	}

	void answer(int band)
	{
		// Choice bands start at 0.39 of the height and are 0.1 apart, so band 2 is tapped at 0.59.
		tap(0.5, 0.39 + band * 0.1);
	}

	void answerRound(boolean correct)
	{
		frame();
		// (right() + 1) % 4 always picks another choice, for example band 0 when the answer is
		// band 3. The 20 frames let the game move on to the next question.
		answer(correct ? right() : (right() + 1) % 4);
		for(int i = 0; i < 20; i++)
			frame();
	}

	void waitFor(int names) throws InterruptedException
	{
		// Scores are sent off the test thread, so this polls up to 100 times at 50 ms, about 5 s,
		// for the expected count.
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
		// This point lies between the top banner and the menu buttons, so no activity is started.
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

	@Test
	public void playStartsARoundOfTwentyQuestions()
	{
		play();
		assertFalse(FootballQiuz.menu);
		assertEquals(20, Arrays.stream(GameCanvas.tempquestion).distinct().count());
		assertEquals(5, GameCanvas.life);
		assertEquals(0, GameCanvas.score);
		String frame = frame();
		assertTrue(frame.contains(view.q[0]) && frame.contains(view.q[8]) && frame.contains("D"));
	}

	@Test
	public void rightAnswerScoresAndTheNextQuestionComesAfterTwentyFrames()
	{
		play();
		int band = right();
		answer(band);
		// A second tap right after the first must leave the score unchanged.
		answer((band + 1) % 4);
		assertEquals(10, GameCanvas.score);
		assertEquals(1, GameCanvas.cf[band]);
		// Even with t1 lowered by 16000, the question moves on only at the twentieth frame after
		// the answer.
		GameCanvas.t1 -= 16000;
		for(int i = 0; i < 19; i++)
			frame();
		assertEquals(0, GameCanvas.tempcount);
		frame();
		assertEquals(1, GameCanvas.tempcount);
		assertEquals(5, GameCanvas.life);
	}

	@Test
	public void wrongAnswerCostsALife()
	{
		play();
		int band = (right() + 1) % 4;
		answer(band);
		assertEquals(2, GameCanvas.cf[band]);
		assertEquals(4, GameCanvas.life);
		assertEquals(0, GameCanvas.score);
	}

	@Test
	public void fifteenSecondsWithoutAnAnswerMoveOnAndCostALife()
	{
		play();
		// One frame after t1 is lowered by 16000, the question moves on and a life is lost.
		GameCanvas.t1 -= 16000;
		frame();
		assertEquals(1, GameCanvas.tempcount);
		assertEquals(4, GameCanvas.life);
	}

	@Test
	public void twentyQuestionsClearTheStageAndATapGivesNewOnes()
	{
		play();
		int first = GameCanvas.tempquestion[0];
		for(int i = 0; i < 20; i++)
			answerRound(true);
		assertTrue(frame().contains("Stage Cleared"));
		tap(0.5, 0.5);
		assertEquals(0, GameCanvas.tempcount);
		assertNotEquals(first, GameCanvas.tempquestion[0]);
		assertEquals(200, GameCanvas.score);
		assertTrue(frame().contains(view.q[5]));
		Set<Integer> asked = new HashSet<Integer>();
		for(int stage = 2; stage <= 8; stage++)
		{
			for(int question : GameCanvas.tempquestion)
				asked.add(question);
			// Setting tempcount to 20 ends the stage, so the next tap loads new questions. Seven
			// stages of 20 give 140 distinct ids from the 160 lines, so no question repeats across
			// them.
			GameCanvas.tempcount = 20;
			tap(0.5, 0.5);
		}
		assertEquals(140, asked.size());
		assertEquals(20, Arrays.stream(GameCanvas.tempquestion).distinct().count());
	}

	@Test
	public void noLivesLeftIsGameOverAndATapStartsAgain()
	{
		play();
		for(int i = 0; i < 5; i++)
			answerRound(false);
		String frame = frame();
		// BestScore was reset to 0 and this round scored 0, so no new best is reached.
		assertTrue(frame.contains("Game Over") && frame.contains("Best Score:0"));
		tap(0.5, 0.8);
		assertEquals(5, GameCanvas.life);
		assertEquals(0, GameCanvas.score);
		assertEquals(0, GameCanvas.tempcount);
	}

	@Test
	public void everyQuestionHasItsAnswerAmongItsChoices()
	{
		assertEquals(160, view.lines.length);
		for(String line : view.lines)
		{
			String[] q = line.split("#");
			assertTrue(line, Arrays.asList(q).subList(5, 9).contains(q[9]));
		}
	}

	@Test
	public void submitSendsTheNewBestScoreUnderTheTypedName() throws Exception
	{
		play();
		answerRound(true);
		for(int i = 0; i < 5; i++)
			answerRound(false);
		assertTrue(frame().contains("New Best Score:10"));
		tap(0.5, 0.8);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("10", ((TextView) dialog.findViewById(R.id.score)).getText().toString());
		((EditText) dialog.findViewById(R.id.enterName)).setText("  Lionel Messi Jr ");
		dialog.findViewById(R.id.submitButton).performClick();
		assertTrue(FootballQiuz.menu);
		assertFalse(dialog.isShowing());
		waitFor(1);
		assertEquals("Lionel_Mes", server.names.get(0));
		assertEquals(10, (int) server.scores.get(0));
		// A blank name is sent as NA, while a name such as "Kaka|22" reaches the server unchanged
		// after URL decoding.
		GameCanvas.submitProcess("  ");
		assertEquals("NA", server.names.get(1));
		GameCanvas.submitProcess("Kaka|22");
		assertEquals("Kaka|22", server.names.get(2));
	}

	@Test
	public void cupShowsTheDayWeekAndMonthListsFromTheServer() throws Exception
	{
		tap(0.5, 0.8);
		GameCanvas.t.join();
		// With no stored scores, the list holds one record of name, score and country, all NA.
		assertEquals(Arrays.asList("NA", "NA", "NA"), GameCanvas.list1);
		activity.onBackPressed();
		// The arguments are name, pid and score; 113 matches pid_game.
		new ScoreSubmission().submitScore("Pele", 113, 50);
		tap(0.5, 0.8);
		GameCanvas.t.join();
		assertEquals(Arrays.asList("Pele", "50", "NA"), GameCanvas.list1);
		// A score sent today falls in the day, week and month windows alike, so all three lists
		// are equal.
		assertEquals(GameCanvas.list1, GameCanvas.list2);
		assertEquals(GameCanvas.list1, GameCanvas.list3);
		assertTrue(frame().contains("Pele"));
		// Header taps at 0.75 and 0.5 of the width set dispflag to 2, which shows the country
		// column, and back to 1.
		tap(0.75, 0.15);
		assertEquals(2, ScoreDisplay.dispflag);
		assertTrue(frame().contains("COUNTRY"));
		tap(0.5, 0.15);
		assertEquals(1, ScoreDisplay.dispflag);
		tap(0.5, 0.35);
		assertTrue(FootballQiuz.menu);
	}

	@Test
	public void nameScreenSendsTheTypedNameWithItsScore() throws Exception
	{
		// score_ is static and is read when the screen is created, so it must be set before
		// setupActivity.
		UserName.score_ = 70;
		UserName screen = Robolectric.setupActivity(UserName.class);
		assertEquals("70", ((TextView) screen.findViewById(R.id.score)).getText().toString());
		((EditText) screen.findViewById(R.id.enterName)).setText("Zidane");
		screen.findViewById(R.id.submitButton).performClick();
		assertTrue(screen.isFinishing());
		waitFor(1);
		assertEquals("Zidane", server.names.get(0));
		assertEquals(70, (int) server.scores.get(0));
	}

	@Test
	public void parserReadsRecordsJoinedByTildeAndAnEmptyAnswerAsNA()
	{
		XMLParser parser = new XMLParser();
		// Records are split on ~ and their fields on #.
		parser.ReadXML("Pele#50#BR~Zico#40#BR");
		assertEquals(2, XMLParser.Arrlen);
		assertEquals("Zico", XMLParser.objScore[1].GetName());
		parser.ReadXML("Pele#50#BR");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("50", XMLParser.objScore[0].GetScore());
		// An empty reply still gives one record, whose name is NA.
		parser.ReadXML("");
		assertEquals(1, XMLParser.Arrlen);
		assertEquals("NA", XMLParser.objScore[0].GetName());
	}
}
