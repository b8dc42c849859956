/*
 * Groups Android points for one vertex; the point list stays null until assigned.
 */
package com.garronor.jsinputtrans;

import android.graphics.Point;

import java.util.Vector;

class Vertex {
	Vector<Point>			pointList = null;	//ForAndroid

}
