/*
 * Provides a web view with JavaScript on, a cleared cache and no scroll bars. Its inner client
 * keeps link navigation inside the view and reports each load to one listener. On success the page
 * is optionally zoomed out, scrolled to the top and made visible. On an error the view is hidden
 * and a connection message is toasted. The listener is called in both cases, and the view's
 * visibility afterwards shows which one happened.
 */
package app.sylatix.mobile.UI.Components;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sylatix.mobile.BaseActivity;
import app.sylatix.mobile.EventInterfaces.IWebViewPageLoaded;
import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Functions.UIFunctions;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

public class SylatixWebView extends WebView implements ITopMargin, ILeftMargin {
	
	private UI_Style Style;
	private Class ContainerType;
	private boolean isPixel;
	private IWebViewPageLoaded pageLoadedListener;
	private boolean zoomNeeded;

	@SuppressLint("SetJavaScriptEnabled") public SylatixWebView(double width, double height, Class containerType, boolean isPixel) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		// clear the web page cache

		this.clearCache(true);
		this.setHorizontalScrollBarEnabled(false);
			this.setVerticalScrollBarEnabled(false);
		
		this.getSettings().setJavaScriptEnabled(true);
		
		this.setWebViewClient(new WebViewClientHandler());
		
		ContainerType = containerType;
		this.isPixel = isPixel;


	}
	
	/**
	 * Same setup as the four-argument constructor, plus the zoom flag. The other constructor
	 * leaves zoomNeeded false, so its pages are never zoomed out.
	 */
	@SuppressLint("SetJavaScriptEnabled") public SylatixWebView(double width, double height, Class containerType, boolean isPixel,boolean zoomNeeded) {
		super(BaseActivity.CurrentActivity.getBaseContext());

		LayoutFunctions.SetLayoutParams(this, width, height, containerType, isPixel);
		// clear the web page cache

		this.clearCache(true);
		this.setHorizontalScrollBarEnabled(false);
			this.setVerticalScrollBarEnabled(false);
		
		this.getSettings().setJavaScriptEnabled(true);
		
		this.setWebViewClient(new WebViewClientHandler());
		
		ContainerType = containerType;
		this.isPixel = isPixel;
		this.zoomNeeded = zoomNeeded;
		
	}
	
	
	@Override
	public void SetTopMargin(double t) {
		LayoutFunctions.SetMargins(this, 0, t, 0, 0, ContainerType,isPixel);

	}

	@Override
	public void SetLeftMargin(double l) {
		LayoutFunctions.SetMargins(this, l, 0, 0, 0, ContainerType,isPixel);
	}
	
	public void SetOnPageLoaded(IWebViewPageLoaded listener){
		
		pageLoadedListener = listener;
		
	}

	// this class helps to initialize webview events handler
	private class WebViewClientHandler extends WebViewClient {

		/**
		 * Set by onReceivedError and cleared when a load starts, so onPageFinished can skip the
		 * success steps for a page that failed.
		 */
		boolean receivedError;
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps followed links in this view instead of
			// handing them to another app.
			receivedError = false;
			view.loadUrl(url);
			return true;
		}

		// Every page, however its load began, starts with the error flag of its own.
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			receivedError = false;
		}

		// set visibility
		@Override
		public void onPageFinished(WebView view, @SuppressWarnings("unused") String url) {
			super.onPageFinished(view, url);
			
			// If an error was flagged for this load, finishing does nothing. The view stays
			// hidden, and the listener has already been told by onReceivedError.
			if (!receivedError) {
				
				if (zoomNeeded) {
					// Each zoomOut call lowers the scale one step, so repeating it pushes the page
					// toward its smallest zoom.
					int n = 0;
			        while(n < 20){
			        	 view.zoomOut();
					      n++;
			         }
				}
				// Scrolling back to the origin shows each finished page from its top-left corner.
				view.scrollTo(0,0);
				
		
				 
	
				
				view.setVisibility(WebView.VISIBLE);
			
				if (pageLoadedListener != null) {
					
					pageLoadedListener.onPageLoaded(view);
					
				}
				
			}
			
		
		}

		// recivier - no internet connection
		@Override
		public void onReceivedError(WebView view, @SuppressWarnings("unused") int errorCode,
				@SuppressWarnings("unused") String description, @SuppressWarnings("unused") String url) {

			receivedError = true;
			view.setVisibility(WebView.GONE);
			UIFunctions.ShowToast(LanguageFunctions.GetValue("CheckConnection"));
		
			if (pageLoadedListener != null) {
				
				pageLoadedListener.onPageLoaded(view);
				
			}
			
		}
	}

}
