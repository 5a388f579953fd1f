/*
 * Lets the user pick catalog categories page by page in a ViewPager with a CircleIndicator, and
 * gathers the ids of the chosen leaf categories for a subclass's doFilters. onActivityCreated
 * installs an empty CategoryFilterPagerAdapter, and the coreWrapper category load later fills it
 * and restores the saved page. Tapping a category that has children loads its subcategories,
 * rebuilds the adapter and resets the selection. The options menu exists only while the selection
 * is non-empty. Callbacks check viewPager first because onDestroyView clears it.
 */
package me.melnedor.base.fragments.filter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Category2;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.adapters.CategoryFilterPagerAdapter;
import me.melnedor.base.data.SharedPreferencesLoader;
import me.melnedor.base.fragments.ItemCategoryFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.model.Category;
import me.melnedor.base.runnables.ParametrizedRunnable;
import me.melnedor.base.views.CircleIndicator;

@AndroidEntryPoint
public abstract class CategoryFilterFragment extends Hilt_CategoryFilterFragment implements ItemCategoryFragment.OnSelectedCategoryListener
{
	/**
	 * Bundle key that carries currentPosition across recreation, so a restored fragment reopens on
	 * the same pager page.
	 */
	private static final String POSITION = "position";

	@Inject
	CoreWrapper coreWrapper;

	/**
	 * Ids of chosen leaf categories. Adding does not check for repeats, so the same id can appear
	 * twice if it is selected twice.
	 */
	protected ArrayList<Long> selectedCategories = new ArrayList<>();
	private ViewPager viewPager;
	private CircleIndicator indicator;
	/**
	 * Guards the swipe handler so the preference write happens at most once per resume; onResume
	 * sets it back to false.
	 */
	private boolean scrolled;
	private int currentPosition = 0;
	private List<Category> categories;
	private SharedPreferences preferences;
	private boolean animationsEnabled;


	/**
	 * Searches categories for the id. A match with children starts a subcategory load instead of
	 * being selected; any other id, including one not found, is added to the selection.
	 */
	@Override
	public void onCategorySelected(long id)
	{
		boolean selectedNode = false;
		for (Category category : categories)
		{
			if (category.getId() == id)
			{
				if (category.getChildCount() != 0)
				{
					selectedNode = true;
					ArrayList<Long> nodes = new ArrayList<>();
					nodes.add(id);
					coreWrapper.loadSubcategories(nodes, this::handleCategorySelectionLoaded);
				}
			}
		}
		// Only leaf or unknown ids reach the selection. After the add the list is never empty, so
		// this always turns the options menu on.
		if (!selectedNode)
		{
			selectedCategories.add(id);
			hideMenuItems(selectedCategories.size() != 0);
		}
	}

	@Override
	public void onCategoryUnselected(long id)
	{
		// The long is boxed, so this is ArrayList.remove(Object): it removes the first equal id,
		// not an index, and does nothing if the id is absent.
		selectedCategories.remove(id);
		hideMenuItems(selectedCategories.size() != 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Keeps the page index when the key exists, otherwise starts at page 0.
		if (savedInstanceState != null && savedInstanceState.containsKey(POSITION))
		{
			currentPosition = savedInstanceState.getInt(POSITION);
		}
		else
		{
			currentPosition = 0;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_catalog, menu);
		super.onCreateOptionsMenu(menu, inflater);
		// Right after inflation, this keeps the menu only if something is already selected.
		hideMenuItems(selectedCategories.size() != 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.filter_fragment, container, false);
		viewPager = view.findViewById(R.id.catalog_pager);
		indicator = view.findViewById(R.id.catalog_indicator);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		// Releasing the views lets late load callbacks find viewPager null and skip their UI work.
		indicator = null;
		viewPager = null;
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		switch (id)
		{
			case R.id.action_accept:
				// Accept with an empty selection is consumed but does nothing.
				if (selectedCategories.size() > 0)
				{
					doFilters();
				}
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public abstract void doFilters();

	@Override
	public void onResume()
	{
		super.onResume();
		scrolled = false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putInt(POSITION, currentPosition);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Swaps out the old adapter's data, then attaches a new adapter with no cursor and a copy of
	 * the current selection. Later edits to selectedCategories therefore do not reach the adapter.
	 */
	@Override
	public void reloadData()
	{
		((CategoryFilterPagerAdapter) viewPager.getAdapter()).swapCursor(null);
		viewPager.setAdapter(null);
		CategoryFilterPagerAdapter adapter = new CategoryFilterPagerAdapter(this,
				getChildFragmentManager(), null,
				new ArrayList<>(selectedCategories));
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);

		System.gc();
	}

	public void launchAction(Fragment actionFragment)
	{
		FragmentListener fragmentListener = (FragmentListener) getActivity();
		fragmentListener.launchFragment(actionFragment, true, false, 0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.drawer_catalog);

		// The preference callback sets preferences and animationsEnabled. The swipe handler writes
		// through preferences only when animationsEnabled is true.
		SharedPreferencesLoader.loadSharedPreferences(this.getActivity(),
				sharedPreferencesLoaded);

		CategoryFilterPagerAdapter adapter = new CategoryFilterPagerAdapter(
				CategoryFilterFragment.this,
				getChildFragmentManager(), null,
				new ArrayList<>(selectedCategories));
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				// Offsets of 0.01 or less are ignored, so only a real drag counts. Writing 6 makes
				// the counter exceed 5, so later loads set animationsEnabled to false. commit()
				// writes synchronously.
				if (positionOffset > 0.01f && !scrolled)
				{
					scrolled = true;
					if (animationsEnabled)
					{
						// The first real swipe marks the catalog page as seen enough times
						preferences.edit().putInt("page_catalog_opened_times", 6).commit();
					}
				}
			}

			@Override
			public void onPageSelected(int position)
			{
				// Tracks the visible page so onSaveInstanceState and the reload paths can return
				// to it.
				currentPosition = position;
				super.onPageSelected(position);
			}
		});
		// Fills the adapter that was installed empty above. Reading it back from viewPager means a
		// view destroyed before the result arrives is left alone.
		coreWrapper.loadCategories(list -> {
			if (viewPager != null)
			{
				CategoryFilterPagerAdapter adapter1 = (CategoryFilterPagerAdapter) viewPager.getAdapter();
				if (adapter1 != null)
				{
					adapter1.swapCursor(list);
					indicator.updateAdapter();
				}
				viewPager.setCurrentItem(currentPosition);
			}
			return Unit.INSTANCE;
		});
	}

	/**
	 * Despite the name, true turns the options menu on and false removes it, through
	 * setHasOptionsMenu.
	 */
	private void hideMenuItems(boolean itemsEnabled)
	{
		setHasOptionsMenu(itemsEnabled);
	}

	/**
	 * Result of tapping a category with children. reloadData runs first, so the new adapter
	 * receives a copy of the old selection. The selection is then reset to a fresh list, and the
	 * adapter is given the subcategory list.
	 */
	private Unit handleCategorySelectionLoaded(List<Category2> list)
	{
		if (viewPager != null)
		{
			reloadData();
			selectedCategories = new ArrayList<>();
			CategoryFilterPagerAdapter adapter1 = (CategoryFilterPagerAdapter) viewPager.getAdapter();
			if (adapter1 != null)
			{
				adapter1.swapCursor(list);
				indicator.updateAdapter();
			}
			viewPager.setCurrentItem(currentPosition);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Reads how many times the catalog was opened. Animations stay enabled while that count is 5
	 * or less; for example, a count of 6 gives false.
	 */
	private final ParametrizedRunnable<SharedPreferences, Void> sharedPreferencesLoaded = new ParametrizedRunnable<SharedPreferences, Void>()
	{

		@Override
		public Void parametrizedRun(SharedPreferences preferences)
		{
			CategoryFilterFragment.this.preferences = preferences;
			int catalogOpenedTimes = preferences
					.getInt("page_catalog_opened_times", 0);

			animationsEnabled =
					catalogOpenedTimes <= 5;
			return null;
		}

		@Override
		public void run()
		{
		}
	};
}
