/*
 * Bottom navigation bar for the agent screens. It swaps in its own layout through MainBottomView's
 * inflate hook. After the parent's init has run, it wires the add button: a tap opens the login
 * screen when no user is logged in and the first house-publishing step otherwise.
 */
package com.solvonex.mm.agent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.view.MainBottomView;

public class AgentBottomView extends MainBottomView {

    private View btnAdd;

    public AgentBottomView(Context context) {
        super(context);
    }

    public AgentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.agent_bottom_view, this, true);
    }

    @Override
    protected void init(Context context) {
        // The parent's setup runs before the add button is looked up. The agent_bottom_view layout
        // must contain btn_add, or setting the listener throws.
        super.init(context);

        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConfig.isLogin()) {
                    LoginActivity.forward(getContext());
                } else {
                    AgentPublishHouse1Activity.forward(getContext());
                }
            }
        });

    }

}
