/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * the common base of everything drawn on the canvas.
 */
package acm.graphics;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class GObject {
	private volatile GPoint location;
	private volatile Color color = Color.BLACK;
	private volatile boolean visible = true;

	/* The canvas this object is on, or null */
	volatile GCanvas canvas;

	protected GObject(double x, double y) {
		location = new GPoint(x, y);
	}

	public double getX() {
		return location.getX();
	}

	public double getY() {
		return location.getY();
	}

	/* Synchronized so that it waits for a turtle's step, which moves her under the same lock */
	public synchronized void setLocation(double x, double y) {
		location = new GPoint(x, y);
		repaint();
	}

	public void setColor(Color color) {
		this.color = color;
		repaint();
	}

	Color getColor() {
		return color;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		repaint();
	}

	boolean isVisible() {
		return visible;
	}

	public void sendToFront() {
		GCanvas c = canvas;
		if (c != null) {
			c.sendToFront(this);
		}
	}

	void repaint() {
		GCanvas c = canvas;
		if (c != null) {
			c.repaint();
		}
	}

	/* Draws the object with its colour already set */
	abstract void paint(Graphics2D g);
}
