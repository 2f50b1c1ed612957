/*
 * Registers gRPC's round-robin load balancer under the policy name "round_robin" and hands out a
 * new balancer for each helper it is given.
 */
package roundrobin;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;
import io.grpc.util.RoundRobinLoadBalancer;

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
        // Returns 5. A static final constant may be read here even though it is declared below.
        return DEFAULT_PRIORITY;
    }
    private static final int DEFAULT_PRIORITY = 5;
    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingPolicyConfig) {
        // The raw policy map is never read, and every call returns a config that wraps the same
        // fixed string.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
