/*
 * Declares the activity-scoped component that supplies ranking screens with dependencies from
 * RankingModule plus the application-wide AppComponent it depends on.
 */
package com.alvavio.dew.standaside.details.ranking.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbMoneyFragmet;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbTicketFragment;

import dagger.Component;

@ActivityScope
@Component(modules = RankingModule.class,dependencies = AppComponent.class)
public interface RankingComponent {
    /**
     * Each inject overload fills the injected fields of one screen type; a screen type missing
     * from this list cannot be injected by this component.
     */
    void inject(RankingActivity RankingActivity);
    void inject(ContentDetailsWebActivity ContentDetailsWebActivity);

    void inject(PhbTicketFragment phbTicketFragment);

    void inject(PhbMoneyFragmet phbMoneyFragmet);
}
