/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * a point on the canvas.
 */
package acm.graphics;

public class GPoint {
	private final double x;
	private final double y;

	public GPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
