/*
 * Mutable holder for a checkout's name, phone number and delivery date. toString prints each in
 * brackets in the order name, delivery date, phone number, and writes "None" for any null field.
 */
package app.assistant;

import java.util.Date;

final public class CheckoutDetails {
    public String name;
    public String phoneNumber;
    public Date deliveryDate;

    public CheckoutDetails(String name, String phoneNumber, Date deliveryDate) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.deliveryDate = deliveryDate;
    }

    public String toString() {
        return "[Checkout Name:" + ((name == null) ? "None" : name)
                + "][Checkout DeliveryDate:" + ((deliveryDate == null) ? "None" :
                deliveryDate.toString())
                + "][Checkout PhoneNumber:" + ((phoneNumber == null) ? "None" : phoneNumber) + "]";
    }

}
