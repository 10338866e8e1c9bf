/*
 * Ad callback for SplashActivity: closing the ad is the only event that calls proceed to move on,
 * while the loaded, opened, left-app and failed-to-load events are only logged.
 */
package olla.mobile.sevendaysjournal.activity;

import com.google.android.gms.ads.AdListener;

import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 开屏广告监听
 *
 */
class SplashAdListener extends AdListener{
	final SplashActivity activity;

	SplashAdListener(SplashActivity splashActivity){
		activity = splashActivity;
	}

	@Override
	public void onAdClosed(){
		Logger.debug("test", "ad closed");
		activity.proceed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode){
		Logger.debug("test", "failed to load");
	}

	@Override
	public void onAdLeftApplication(){
		Logger.debug("test", "ad left app");
	}

	@Override
	public void onAdLoaded(){
		Logger.debug("test", "ad loaded");
	}

	@Override
	public void onAdOpened(){
		Logger.debug("test", "ad opened");
	}
}
