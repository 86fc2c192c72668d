/*
 * Holds six food prices as text in a Serializable JavaBean, with one getter and one setter per
 * price. It does no arithmetic or validation, so callers must parse each string before comparing
 * or summing prices.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class Bfpo implements Serializable{
    /**
     * Each price starts as null and keeps whatever text is set, so "3.50" and "3.5" stay distinct
     * strings.
     */
    private String friceprice;
		private String foilprice;
		private String fsaltprice;
		private String fflourprice;
		private String fporkprice;
		private String fmilkprice;

		public String getFriceprice() {
			return friceprice;
		}

		public void setFriceprice(String friceprice) {
			this.friceprice = friceprice;
		}

		public String getFoilprice() {
			return foilprice;
		}

		public void setFoilprice(String foilprice) {
			this.foilprice = foilprice;
		}

		public String getFsaltprice() {
			return fsaltprice;
		}

		public void setFsaltprice(String fsaltprice) {
			this.fsaltprice = fsaltprice;
		}

		public String getFflourprice() {
			return fflourprice;
		}

		public void setFflourprice(String fflourprice) {
			this.fflourprice = fflourprice;
		}

		public String getFporkprice() {
			return fporkprice;
		}

		public void setFporkprice(String fporkprice) {
			this.fporkprice = fporkprice;
		}

		public String getFmilkprice() {
			return fmilkprice;
		}

		public void setFmilkprice(String fmilkprice) {
			this.fmilkprice = fmilkprice;
		}
}
