/*
 * Draws the top and bottom banner bitmaps and opens the default store link when a tap lands in
 * either banner strip.
 */
package ci.footballquiz;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;

public class Add_Draw
{
	public static void Add_Canvas(Canvas canvas)
	{
		canvas.drawBitmap(GameCanvas.topadd, 0, 0, null);
		canvas.drawBitmap(GameCanvas.bottomadd, 0, (float)(GameCanvas.screenH*0.9), null);
	}

	public static void add_click(float y)
	{
		// Each banner strip is a tenth of the screen height, matching the 0.9 offset used when
		// drawing.
		if((y < GameCanvas.screenH*0.1)||(y > GameCanvas.screenH*0.9))
		{
			Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(Defaultdata.defaultUrl));
			GameCanvas.ctx.startActivity(viewIntent);
		}
	}
}
