package nRi0y8q_watermelon;

public class lYAE9zN_watermelon_2 {

    // Billing events (published on talsaLin.EventBus under x1ChEEW_watermelon): the billing configuration is ready.
    public enum lYAE9zN_watermelon_3 {
        aDCig7h_watermelon
    }
}
