/*
 * Shows the game as a single GameCanvas view; Back first closes the high-score screen and only
 * closes the activity when that screen is not open.
 */
package ci.footballquiz;

import android.app.Activity;
import android.os.Bundle;

public class FootballQiuz extends Activity
{
	public static boolean menu = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new GameCanvas(this, null));
	}

	@Override
	public void onBackPressed()
	{
		if(Menu_Page.highscore)
			Menu_Page.highscore = false;
		else
			super.onBackPressed();
	}
}
