// A particle's texture (unit 0) multiplied by the colour texture (inputImageTexture2, unit 2).
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
void main()
{
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = color * texture2D(inputImageTexture2, textureCoordinate);
}
