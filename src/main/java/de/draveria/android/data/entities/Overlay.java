/*
 * Holds the texts of an information overlay: a title plus subject and description pairs for
 * shipping and for logistic costs. Every field is a plain string with a matching getter and setter
 * and no checks, so any of them is null until it is set.
 */
package de.draveria.android.data.entities;

public class Overlay  {
    private String title;
    private String shippingSubject;
    private String shippingDescription;
    private String logisticCostsSubject;
    private String logisticCostsDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShippingSubject() {
        return shippingSubject;
    }

    public void setShippingSubject(String shippingSubject) {
        this.shippingSubject = shippingSubject;
    }

    public String getShippingDescription() {
        return shippingDescription;
    }

    public void setShippingDescription(String shippingDescription) {
        this.shippingDescription = shippingDescription;
    }

    public String getLogisticCostsSubject() {
        return logisticCostsSubject;
    }

    public void setLogisticCostsSubject(String logisticCostsSubject) {
        this.logisticCostsSubject = logisticCostsSubject;
    }

    public String getLogisticCostsDescription() {
        return logisticCostsDescription;
    }

    public void setLogisticCostsDescription(String logisticCostsDescription) {
        this.logisticCostsDescription = logisticCostsDescription;
    }
}
