/*
 * A polygon obstacle that takes one of six preset colours at random and starts translucent; each
 * addTrans call, made by scan on the obstacle that triggers a turn, makes it more opaque.
 */
import acm.graphics.GPolygon;

import java.awt.Color;
import java.util.Random;

public class Obstacle extends GPolygon{
	private static final int NUM_COLORS = 6;
	private static final int START_TRANSPARENCY = 50;
	private static final int DARKEN_NUM = 20;
	//so random and it's already here :3
	Random random = new Random();
	
	int r;
	int g;
	int b;
	int trans;
	
	//default
	public Obstacle(int x, int y) {
		super(x,y);
		setColor(random.nextInt(NUM_COLORS));
		trans = START_TRANSPARENCY;
		// The int overload only sets r, g and b, so the colour is applied here with alpha 50.
		setColor(new Color(r, g, b, trans));
	}
	
	public void addTrans() {
		// Alpha climbs 50, 70, …, 230, 250, then stays at 250.
		if (trans < 235) {
			trans += DARKEN_NUM;
		}
		setColor(new Color(r,g,b,trans));
	}
	
	
	public void setColor(int colorIndex) {
		//set the clour up and grab the variables -- which ever they need
		colorIndex++;
		if(colorIndex == 1)
		{
			r = 124;
			g = 252;
			b = 0;
		}
		else if(colorIndex == 2)
		{
			r = 255;
			g = 127;
			b = 0;
		}
		else if(colorIndex == 3)
		{
			r = 255;
			g = 130;
			b = 171;
		}
		else if(colorIndex == 4)
		{
			r = 160;
			g = 32;
			b = 240;
		}
		else if(colorIndex == 5)
		{
			r = 255;
			g = 193;
			b = 37;
		}
		else
		{
			r = 0;
			g = 191;
			b = 255;
		}
	}
	

}
