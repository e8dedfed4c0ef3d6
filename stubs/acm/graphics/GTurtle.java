/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * a turtle that walks the canvas, drawing her path while her pen is down.
 */
package acm.graphics;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

public class GTurtle extends GObject {
	/* The pause after a step at speed 0; it shrinks to nothing at speed 1 */
	private static final double SLOWEST_PAUSE_MILLIS = 200;

	private final List<Line2D> path = new ArrayList<Line2D>();
	private volatile double size = 15;
	private volatile double direction;
	private volatile double speed = 0.5;
	private volatile boolean penDown;

	public GTurtle(double x, double y) {
		super(x, y);
	}

	public void setSize(double size) {
		this.size = size;
		repaint();
	}

	/* Degrees counterclockwise, 0 being to the right */
	public void setDirection(double direction) {
		this.direction = direction;
		repaint();
	}

	public double getDirection() {
		return direction;
	}

	public void penDown() {
		penDown = true;
	}

	public void penUp() {
		penDown = false;
	}

	public synchronized void erasePath() {
		path.clear();
		repaint();
	}

	/* From 0, the slowest, to 1, the fastest */
	public void setSpeed(double speed) {
		this.speed = speed;
	}

	/* Steps along her direction, then waits for a while that her speed sets */
	public void forward(double distance) {
		synchronized (this) {
			double x = getX() + distance * Math.cos(Math.toRadians(direction));
			double y = getY() - distance * Math.sin(Math.toRadians(direction));
			if (penDown) {
				path.add(new Line2D.Double(getX(), getY(), x, y));
			}
			setLocation(x, y);
		}
		try {
			Thread.sleep(Math.round(SLOWEST_PAUSE_MILLIS * (1 - speed)));
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/* Her path, then an arrowhead of her size pointing along her direction */
	synchronized void paint(Graphics2D g) {
		for (Line2D line : path) {
			g.draw(line);
		}
		double angle = Math.toRadians(direction);
		double half = size / 2;
		Path2D.Double body = new Path2D.Double();
		body.moveTo(getX() + half * Math.cos(angle), getY() - half * Math.sin(angle));
		for (double side : new double[] {140, -140}) {
			double corner = angle + Math.toRadians(side);
			body.lineTo(getX() + half * Math.cos(corner), getY() - half * Math.sin(corner));
		}
		body.closePath();
		g.fill(body);
	}
}
