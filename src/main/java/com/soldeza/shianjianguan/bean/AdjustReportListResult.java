/*
 * Adds a list of AdjustReport rows to BaseListResult; setItems keeps the caller's list itself
 * rather than a copy.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

public class AdjustReportListResult extends BaseListResult {
	private ArrayList<AdjustReport> items;

	public ArrayList<AdjustReport> getItems() {
		return items;
	}

	public void setItems(ArrayList<AdjustReport> items) {
		this.items = items;
	}

}
