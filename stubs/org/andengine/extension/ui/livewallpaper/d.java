package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the engine's live wallpaper engine: turns Android's engine callbacks into the
 * service's. Surface created and changed reach the renderer; visibility pauses (a) and resumes
 * (b); offsets and the tap command reach the service. After d() has released the resources, the
 * next resume re-creates the surface, as a GL view does, which reloads them.
 */
public class d extends WallpaperService.Engine {
	private final BaseLiveWallpaperService service;
	private final org.andengine.opengl.view.h renderer;
	private final org.andengine.opengl.util.e glState = new org.andengine.opengl.util.e();
	private int width;
	private int height;
	private boolean released;

	public d(BaseLiveWallpaperService pService, org.andengine.opengl.view.h pRenderer) {
		pService.super();
		service = pService;
		renderer = pRenderer;
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
		super.onSurfaceCreated(pSurfaceHolder);
		renderer.a(glState);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder pSurfaceHolder, int pFormat, int pWidth, int pHeight) {
		super.onSurfaceChanged(pSurfaceHolder, pFormat, pWidth, pHeight);
		width = pWidth;
		height = pHeight;
		renderer.a(glState, pWidth, pHeight);
	}

	@Override
	public void onVisibilityChanged(boolean pVisible) {
		if (pVisible) {
			b();
		} else {
			a();
		}
	}

	@Override
	public void onOffsetsChanged(float pOffsetX, float pOffsetY, float pOffsetXStep,
			float pOffsetYStep, int pPixelOffsetX, int pPixelOffsetY) {
		service.a(pOffsetX, pOffsetY, pOffsetXStep, pOffsetYStep, pPixelOffsetX, pPixelOffsetY);
	}

	@Override
	public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras,
			boolean pResultRequested) {
		if (WallpaperManager.COMMAND_TAP.equals(pAction)) {
			service.setSurfaceSize(pX, pY);
		}
		return null;
	}

	// pause
	public void a() {
		service.pause();
	}

	// resume
	public void b() {
		service.resume();
		if (released) {
			released = false;
			renderer.a(glState);
			renderer.a(glState, width, height);
		}
	}

	// release the resources
	public void d() {
		released = true;
		service.releaseResources();
	}
}
