package olla.mobile.sevendaysjournal.activity;

import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 开屏广告监听
 *
 */
class SplashAdListener extends com.google.android.gms.ads.b_2{
	final SplashActivity activity;

	SplashAdListener(SplashActivity splashActivity){
		super();
		activity = splashActivity;
	}

	@Override
	public void a(){
		Logger.debug("test", "ad closed");
		// Only this callback calls proceed; every other callback, including a load failure, only
		// logs.
		activity.proceed();
	}

	@Override
	public void a(int i){
		Logger.debug("test", "failed to load");
	}

	@Override
	public void c(){
		Logger.debug("test", "ad left app");
	}

	@Override
	public void d(){
		Logger.debug("test", "ad loaded");
	}

	@Override
	public void e(){
		Logger.debug("test", "ad opened");
	}
}
