package roundrobin;

import java.util.Map;

import grpc.LoadBalancer;
import grpc.LoadBalancerProvider;
import grpc.NameResolver;

public final class RoundRobinLoadBalancerProvider extends LoadBalancerProvider {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }
    @Override
    public final int getPriority() {
        return DEFAULT_PRIORITY;
    }
    private static final int DEFAULT_PRIORITY = 5;
    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig) {
        return new NameResolver.ConfigOrError("no service config");
    }
}
