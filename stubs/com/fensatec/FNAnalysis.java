// Stand-in for the game's FN SDK, which no registry serves: the analysis that keeps every provider its factories make.
package com.fensatec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FNAnalysis {
	public final List<BaseAnalysisProvider> providers = new ArrayList<>();

	public void addAnalysisFactory(Function<FNContext, BaseAnalysisProvider> factory) {
		providers.add(factory.apply(FNContext.getInstance()));
	}
}
