/*
 * Lists the proposals that belong to one user type. newInstance copies the type's name, code and
 * id into the fragment arguments. onCreateView reads them back into fields before the view is
 * built, so they are set when onActivityCreated runs. onActivityCreated uses the name as the title
 * and the code to fetch the proposals; swipe refresh is off and load errors are only logged.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.domain.poko.user.UserType;

import kotlin.Unit;

public class UserTypeProposalsListFragment extends BaseProposalsFragment {
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String USER_TYPE_NAME = "user_type_name", USER_TYPE_CODE = "user_type_code", USER_TYPE_ID = "user_type_id";
    private String userTypeName, userTypeCode;
    private long userTypeId;

    /**
     * The only shown path that fills the arguments; onCreateView reads them without a null check,
     * so creating the fragment another way would throw there.
     */
    public static UserTypeProposalsListFragment newInstance(UserType userType) {
        Bundle args = new Bundle();
        args.putString(USER_TYPE_NAME, userType.name);
        args.putString(USER_TYPE_CODE, userType.code);
        args.putLong(USER_TYPE_ID, userType.id);
        UserTypeProposalsListFragment fragment = new UserTypeProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already run, since that is where userTypeName is set.
        super.setTitle(userTypeName);
        disableSwipeRefresh();
        // Filters by the type's code, not its id; on failure the stack trace and a tagged error
        // are logged and the list is left unchanged.
        coreWrapper.getProposalsByUserType(userTypeCode, proposals -> {
            onExtraAttributedLoaded(proposals);
            return Unit.INSTANCE;
        }, error -> {
            error.printStackTrace();
            Log.e("GET_PROPOSALS", "Error getting proposals by user type");
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before the superclass builds the view, so the values exist before the
        // activity-created callback.
        userTypeName = getArguments().getString(USER_TYPE_NAME);
        userTypeCode = getArguments().getString(USER_TYPE_CODE);
        userTypeId = getArguments().getLong(USER_TYPE_ID);

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
