/*
 * Edge-detection filter whose only behaviour is passing FRAGMENT_SHADER_EDGE to the
 * GlThreex3TextureSamplingFilter constructor.
 */
package ae.d4y.d4youapp.egl.filter

class GlEdgeFilter : GlThreex3TextureSamplingFilter(FRAGMENT_SHADER_EDGE)
