/*
 * Mutable bean for one named rate: a quote value, ask and bid prices, and the date and time of the
 * quote kept as plain strings. Each property has a plain getter and setter, and nothing is
 * validated, parsed or derived.
 */
package de.draveria.android.data.entities;

public class Rate {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Boxed Double, so null means unset; unboxing a null getRate(), getAsk() or getBid() into a
     * double throws NullPointerException.
     */
    private Double Rate;

    public Double getRate() {
        return Rate;
    }

    public void setRate(Double Rate) {
        this.Rate = Rate;
    }

    private String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    private String Time;

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    private Double Ask;

    public Double getAsk() {
        return Ask;
    }

    public void setAsk(Double Ask) {
        this.Ask = Ask;
    }

    private Double Bid;

    public Double getBid() {
        return Bid;
    }

    public void setBid(Double Bid) {
        this.Bid = Bid;
    }
}
