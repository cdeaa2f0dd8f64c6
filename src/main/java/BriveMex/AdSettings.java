package BriveMex;

// The ads settings reply's data (AdsConfig.Params); no fields of it are read.
public class AdSettings {
    public static class Data {
    }
}
