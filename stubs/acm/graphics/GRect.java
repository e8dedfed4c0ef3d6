/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * a rectangle whose top left corner is its location.
 */
package acm.graphics;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class GRect extends GObject {
	private final double width;
	private final double height;
	private boolean filled;

	public GRect(double x, double y, double width, double height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
		repaint();
	}

	void paint(Graphics2D g) {
		Rectangle2D rect = new Rectangle2D.Double(getX(), getY(), width, height);
		if (filled) {
			g.fill(rect);
		}
		else {
			g.draw(rect);
		}
	}
}
