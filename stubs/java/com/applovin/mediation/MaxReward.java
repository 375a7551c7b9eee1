// Stand-in for the AppLovin MAX SDK's MaxReward: the reward the user earned.
package com.applovin.mediation;

public interface MaxReward {
}
