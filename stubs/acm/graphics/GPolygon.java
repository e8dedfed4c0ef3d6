/*
 * Stand-in for the ACM graphics library, written for this project from its callers:
 * a closed polygon whose vertices lie relative to its location.
 */
package acm.graphics;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

public class GPolygon extends GObject {
	private final List<GPoint> vertices = new ArrayList<GPoint>();
	private boolean filled;

	public GPolygon(double x, double y) {
		super(x, y);
	}

	public void addVertex(double dx, double dy) {
		vertices.add(new GPoint(dx, dy));
		repaint();
	}

	/* Adds a vertex r away from the last one, theta degrees counterclockwise from the right */
	public void addPolarEdge(double r, double theta) {
		GPoint last = vertices.isEmpty() ? new GPoint(0, 0) : vertices.get(vertices.size() - 1);
		addVertex(last.getX() + r * Math.cos(Math.toRadians(theta)),
				last.getY() - r * Math.sin(Math.toRadians(theta)));
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
		repaint();
	}

	/* True when the canvas point lies inside the polygon, filled or not */
	public boolean contains(GPoint point) {
		return outline().contains(point.getX(), point.getY());
	}

	private Path2D outline() {
		Path2D.Double path = new Path2D.Double();
		for (GPoint vertex : vertices) {
			if (path.getCurrentPoint() == null) {
				path.moveTo(getX() + vertex.getX(), getY() + vertex.getY());
			}
			else {
				path.lineTo(getX() + vertex.getX(), getY() + vertex.getY());
			}
		}
		path.closePath();
		return path;
	}

	void paint(Graphics2D g) {
		if (filled) {
			g.fill(outline());
		}
		else {
			g.draw(outline());
		}
	}
}
