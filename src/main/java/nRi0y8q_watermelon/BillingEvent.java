package nRi0y8q_watermelon;

public class BillingEvent {

    // Billing events (published on talsaLin.EventBus under x1ChEEW_watermelon): the billing configuration is ready.
    public enum Type {
        aDCig7h_watermelon
    }
}
