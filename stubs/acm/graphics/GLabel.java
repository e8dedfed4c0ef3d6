/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * a line of text whose baseline starts at its location.
 */
package acm.graphics;

import java.awt.Font;
import java.awt.Graphics2D;

public class GLabel extends GObject {
	private final String text;
	private Font font;

	public GLabel(String text, double x, double y) {
		super(x, y);
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
		repaint();
	}

	void paint(Graphics2D g) {
		if (font != null) {
			g.setFont(font);
		}
		g.drawString(text, (float) getX(), (float) getY());
	}
}
