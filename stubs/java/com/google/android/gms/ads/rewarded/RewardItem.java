// Stand-in for the AdMob SDK's RewardItem: the reward the user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
