// Brightness (specIntensity2, added; 0 neutral), contrast (specIntensity3, about mid grey;
// 1 neutral), saturation (specIntensity4, 0 neutral) and temperature (specIntensity5, warmer
// above 0; 0 neutral).
precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float specIntensity2;
uniform float specIntensity3;
uniform float specIntensity4;
uniform float specIntensity5;
const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);
void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = color.rgb + vec3(specIntensity2);
    rgb = (rgb - vec3(0.5)) * specIntensity3 + vec3(0.5);
    float luminance = dot(rgb, luminanceWeighting);
    rgb = mix(vec3(luminance), rgb, 1.0 + specIntensity4);
    rgb = rgb + vec3(specIntensity5, 0.0, -specIntensity5) * 0.15;
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);
}
