/*
 * Moves the owning review dialog's pager to a fixed page index when run, so that the page switch
 * can be posted to run later.
 */
package app.deal.review;

public class PageChangeRunnable implements Runnable	{
	public final RatingFragment _fragment;
	public final int _lastIndex;

	public PageChangeRunnable(RatingFragment fragment, int lastIndex)
	{
		_fragment = fragment;
		_lastIndex = lastIndex;
	}

	@Override
	public void run()
	{
			_fragment.reviewDialog.viewPager.setCurrentItem(_lastIndex);
		
	}
}
