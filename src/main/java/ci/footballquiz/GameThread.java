/*
 * Renders frames in a loop while running is true: each pass locks the surface canvas, draws under
 * the holder's lock through GameCanvas.onDraw, and posts the canvas back in finally.
 */
package ci.footballquiz;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameThread extends Thread
{
	private SurfaceHolder surfaceHolder;
	private GameCanvas gameCanvas;
	/**
	 * volatile so that a setRunning(false) call from another thread is seen by the loop.
	 */
	private volatile boolean running = false;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameCanvas)
	{
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	public void setRunning(boolean run)
	{
		running = run;
	}

	@Override
	public void run()
	{
		Canvas canvas;
		while(running)
		{
			canvas = null;
			try
			{
				canvas = surfaceHolder.lockCanvas();
				synchronized(surfaceHolder)
				{
					gameCanvas.onDraw(canvas);
				}
			}
			finally
			{
				// lockCanvas can return null when the surface is not ready, and only a locked
				// canvas may be posted.
				if(canvas != null)
					surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
